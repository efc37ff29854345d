/*
 * Holds a duration given in seconds, split once at construction into whole hours plus the
 * remaining minutes and seconds, all read-only.
 */
package net.evnoren.api.utils.player.onlinetime;

public class OnlineTime {

    private final int seconds;
    private final int minutes;
    private final int hours;
    private final int totalSeconds;

    public OnlineTime(int totalSeconds) {
        this.totalSeconds = totalSeconds;
        // Example: 3725 gives 1 hour, then 3725 % 3600 = 125 so 2 minutes, and 5 seconds; negative
        // totals give non-positive parts because integer division truncates toward zero.
        this.hours = totalSeconds / 3600;
        this.minutes = (totalSeconds % 3600) / 60;
        this.seconds = totalSeconds % 60;
    }

    /**
     * Returns totalSeconds
     *
     * @return totalSeconds
     */
    public int getTotalSeconds() {
        return totalSeconds;
    }

    /**
     * Returns seconds
     *
     * @return seconds
     */
    public int getSeconds() {
        return seconds;
    }

    /**
     * Returns minutes
     *
     * @return minutes
     */
    public int getMinutes() {
        return minutes;
    }

    /**
     * Returns hours
     *
     * @return hours
     */
    public int getHours() {
        return hours;
    }
}
