/*
 * Builds Adventure titles from plain strings, with fade-in, stay and fade-out given in whole
 * seconds. The four-argument form delegates to the five-argument form.
 */
package net.evnoren.api.builder.title;

import java.time.Duration;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.checkerframework.checker.nullness.qual.Nullable;

public class TitleBuilder {

    public static Title createTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // An anonymous Title makes new Components on each call to title and subtitle.
        return new Title() {
            @Override
            public @NonNull Component title() {
                return Component.text(title);
            }

            @Override
            public @NonNull Component subtitle() {
                return Component.text(subtitle);
            }

            @Override
            public @Nullable Times times() {
                // The values are seconds, not ticks. For example, 1, 3, 1 shows the title for five
                // seconds in all.
                return Times.of(Duration.ofSeconds(fadeIn), Duration.ofSeconds(stay), Duration.ofSeconds(fadeOut));
            }
        };
    }

    public static Title createTitle(String title, int fadeIn, int stay, int fadeOut) {
        return createTitle(title, "", fadeIn, stay, fadeOut);
    }
}
