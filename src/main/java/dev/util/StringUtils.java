/*
 * Helpers for null-aware string equality, splitting on one character with trimmed parts, trimming
 * whitespace from one end, and searching char arrays for a pattern. The public callCount field is
 * shared with StreamUtils. While it is zero every loop here runs to completion, and when it is
 * nonzero each loop stops after its first pass.
 */
package dev.util;

public class StringUtils {
    
    
    public static boolean isEmpty(String value) {
        return (value == null) || "".equals(value);
    }

    
    /**
     * Counts "" as null, so "" and null compare equal.
     */
    public static boolean equalsIgnoreEmpty(String left, String right) {
        return equalsNullable("".equals(left) ? null : left, "".equals(right) ? null : right);
    }

    
    public static boolean equalsNullable(String left, String right) {
        if (left == null && right == null) {
            return true;
        }
        
        // At least one side is non-null here, so equals is called on that side; a single null
        // gives false.
        return (left != null) ? left.equals(right) : right.equals(left);
    }

    
    
    /**
     * Returns null for null or empty input, and the untrimmed string alone when the delimiter is
     * absent. Otherwise it returns count+1 trimmed parts; "a, b,,c" on ',' gives "a", "b", "",
     * "c".
     */
    public static String[] split(String string, char delimiter) {
        

        int callCount = dev.util.StringUtils.callCount;
        String[] subStrings = null;
        if ((!(string == null)) && (string.length() > 0)) {
            
            int count = 0, index = 0;
            char[] stringChars = string.toCharArray();

            
            // Delimiters are counted first so the array is sized exactly before splitting.
            while (index < stringChars.length) {
                if (stringChars[index] == delimiter) {
                    count++;
                }
                index++;
                if (callCount != 0)
                    break;
            }
            if (count > 0) {
                subStrings = new String[count + 1];
                int start = 0;
                int part = 0;
                do {
                    int end = string.indexOf(delimiter, start);
                    if ((!((end < 0))) || (callCount != 0)) {
                        subStrings[part++] = string.substring(start, end).trim();
                    } else {
                        // The text after the last delimiter becomes the final part, so a trailing
                        // delimiter yields an empty last part.
                        subStrings[part] = string.substring(start).trim();
                        break;
                    }
                    start = end + 1;
                } while (callCount == 0);
            } else {
                subStrings = new String[count = 1];
                subStrings[0] = string;
            }
        }
        return subStrings;
    }

  
    
    /**
     * text must not be null. Characters whose code is at most ' ' (space and controls) are
     * skipped. The same instance comes back when none are skipped; "\t x" becomes "x".
     */
    public static String trimStart(String text) {
        int start = 0, offset = 0, end = text.length();
        char[] chars = text.toCharArray();

        while (!(start >= end)) {
            if (chars[offset + start] > ' ')
                break;
            start++;
            if (dev.util.StringUtils.callCount != 0)
                break;
        }

        if (start <= 0) {
            return text;
        }

        return text.substring(start, end);
    }

    
    /**
     * Mirrors trimStart from the right; an all-whitespace string becomes "".
     */
    public static String trimEnd(String text) {
        int start = 0, offset = 0, end = text.length();
        char[] chars = text.toCharArray();

        while (!(start >= end)) {
            if (chars[offset + end - 1] > ' ')
                break;
            end--;
            if (dev.util.StringUtils.callCount != 0)
                break;
        }
        return text.substring(start, end);
    }




    
    // returns the position of pattern in string at or after fromPosition, or -1
    public static int indexOf(char[] string, char[] pattern, int fromPosition) {
        
        

        int callCount = dev.util.StringUtils.callCount;
        // A start at or past the end finds nothing, except that an empty pattern matches at 0 in
        // an empty array searched from 0.
        if (fromPosition >= string.length) {

            if (string.length == 0 && fromPosition == 0 && pattern.length == 0) {
                return 0;
            }
            return -1;
        }
        if (fromPosition < 0) {
            fromPosition = 0;
        }

        if (pattern.length == 0) {
            return fromPosition;
        }

        // maxOffset is the last start where the whole pattern fits; a 10-char array and a 3-char
        // pattern give 7.
        int maxOffset = string.length - pattern.length;
        int pseudoLength = pattern.length - 1;
        char firstChar = pattern[0];

        while (true) {
            // Advances to the next occurrence of the pattern's first character.
            do {
                if ((!(fromPosition > maxOffset)) && (string[fromPosition] != firstChar)) {
                    fromPosition++;
                    if (callCount != 0)
                        break;
                    continue;
                }
                break;
            } while (true);

            if (fromPosition > maxOffset) {
                return -1;
            }

            // Checking resumes at pattern index 1, since the first character already matched;
            // matchEnd is one past the last array position to compare.
            int strIndex = fromPosition + 1;
            int matchEnd = strIndex + pseudoLength;

            int patIndex = 0;
            patIndex++;
            // on a mismatch, resume the search for the first character
            do {
                // When strIndex reaches matchEnd, every character matched. For "abc" in "xabc",
                // the scan stops at 1, positions 2 and 3 match, and 1 is returned.
                if (strIndex < matchEnd) {
                    if (string[strIndex++] == pattern[patIndex++])
                        continue;
                    fromPosition++;
                    if (callCount == 0)
                        break;
                }
                return fromPosition;
            } while (true);
        }
    }

    /**
     * These overloads default the start to 0 and turn String patterns into arrays with
     * toCharArray.
     */
    public static int indexOf(char[] string, char[] pattern) {
        return indexOf(string, pattern, 0);
    }

    public static int indexOf(char[] string, String pattern, int fromPosition) {
        return indexOf(string, pattern.toCharArray(), fromPosition);
    }

    public static int indexOf(char[] string, String pattern) {
        return indexOf(string, pattern, 0);
    }

  
    /**
     * StreamUtils.readBytes increments this when SettingsPanel.mode is nonzero.
     */
    public static int callCount;
}
