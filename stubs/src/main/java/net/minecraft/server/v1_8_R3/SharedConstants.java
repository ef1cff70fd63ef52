package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the game server's SharedConstants (stubs/, see the README): the characters that chat
 * accepts, here the printable ASCII ones.
 */
public class SharedConstants {
	public static String allowedCharacters = printableAscii();

	private static String printableAscii() {
		StringBuilder characters = new StringBuilder();
		for (char c = ' '; c < 127; c++) {
			characters.append(c);
		}
		return characters.toString();
	}
}
