/*
 * Prints the Discord API version constant from LibraryInfo to standard output.
 */
import club.minnced.discord.webhook.LibraryInfo;

public class LibraryInfoExample {
    public static void main(String[] args) {
        System.out.println(LibraryInfo.DISCORD_API_VERSION);
    }
}
