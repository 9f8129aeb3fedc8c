/*
 * JUnit test checking that LibraryInfo reports Discord API version 9.
 */
package club.minnced.discord.webhook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LibraryInfoTest {
    @Test
    public void loadsAndSpeaksDiscordApiVersion9() {
        // The expected value goes first so failure messages read correctly.
        assertEquals(9, LibraryInfo.DISCORD_API_VERSION);
    }
}
