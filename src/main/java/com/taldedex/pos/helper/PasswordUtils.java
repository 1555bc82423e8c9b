/*
 * Generates random 8-character passwords from uppercase and lowercase letters, digits and a small
 * set of special characters. It places one character from each class first, fills the rest from
 * all classes, and then shuffles with the same SecureRandom so the guaranteed characters land in
 * random positions.
 */
package com.taldedex.pos.helper;

import java.security.SecureRandom;

public class PasswordUtils {
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    private static final String DIGITS = "0123456789";
    private static final String SPECIAL = "@#$%&*!";
    /**
     * The combined pool holds 26 + 26 + 10 + 7 = 69 characters.
     */
    private static final String ALL = UPPER + LOWER + DIGITS + SPECIAL;

    public static String generatePassword() {
        SecureRandom random = new SecureRandom();

        // The four required characters take positions 0 to 3, so the fill loop adds the remaining
        // 4 to reach length 8.
        StringBuilder password = new StringBuilder(8);

        // Ensure at least one of each
        password.append(UPPER.charAt(random.nextInt(UPPER.length())));
        password.append(LOWER.charAt(random.nextInt(LOWER.length())));
        password.append(DIGITS.charAt(random.nextInt(DIGITS.length())));
        password.append(SPECIAL.charAt(random.nextInt(SPECIAL.length())));

        // Fill the rest randomly
        for (int i = password.length(); i < 8; i++) {
            // The fill characters may repeat a class already used, so a password can contain, for
            // example, three digits.
            password.append(ALL.charAt(random.nextInt(ALL.length())));
        }

        // Shuffle result to avoid predictable order
        return shuffleString(password.toString(), random);
    }

    /**
     * Shuffles with Fisher-Yates: each position from the end swaps with a random position at or
     * before it, which gives each ordering equal chance.
     */
    private static String shuffleString(String input, SecureRandom random) {
        char[] chars = input.toCharArray();
        for (int i = chars.length - 1; i > 0; i--) {
            // The bound i + 1 includes i itself; for i = 7, j is drawn from 0 to 7, so a character
            // can stay in place.
            int j = random.nextInt(i + 1);
            char temp = chars[i];
            chars[i] = chars[j];
            chars[j] = temp;
        }
        return new String(chars);
    }
}
