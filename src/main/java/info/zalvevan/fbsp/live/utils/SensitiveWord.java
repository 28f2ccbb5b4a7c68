/*
 * Builds a character tree from the word list once, then walks it from each position in the text to
 * find the longest listed word that starts there and mask it. Every caller shares one instance,
 * and InitializationWork must have run before filterInfo, which reads the tree.
 */
package info.zalvevan.fbsp.live.utils;

import android.content.Context;

import info.zalvevan.fbsp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Masks the sensitive words (R.array.applive_sensitive_words) in chat text: every character of a
 * word found in the text becomes '*', the longest word winning where several start at one place.
 */
public class SensitiveWord {
    private static SensitiveWord instance;

    private final Context context;
    /**
     * The words as a tree of characters; null until InitializationWork.
     */
    private Node words;

    /**
     * One tree node: next maps each following character to its node, and end marks that the path
     * from the root spells a whole word.
     */
    private static class Node {
        final Map<Character, Node> next = new HashMap<>();
        boolean end;
    }

    private SensitiveWord(Context context) {
        // Keeps the application context, so the shared instance holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized SensitiveWord getInstance(Context context) {
        if (instance == null) {
            instance = new SensitiveWord(context);
        }
        return instance;
    }

    /**
     * Reads the word list, once.
     */
    public synchronized void InitializationWork() {
        if (words != null) {
            return;
        }
        Node root = new Node();
        for (String word : context.getResources().getStringArray(R.array.applive_sensitive_words)) {
            Node node = root;
            for (int i = 0; i < word.length(); i++) {
                Node child = node.next.get(word.charAt(i));
                if (child == null) {
                    child = new Node();
                    node.next.put(word.charAt(i), child);
                }
                node = child;
            }
            // An empty entry leaves end false. A word that lies on the path of a longer one, such
            // as "ab" inside "abc", marks its own node.
            node.end = word.length() > 0;
        }
        words = root;
    }

    public String filterInfo(String text) {
        StringBuilder out = new StringBuilder(text);
        int i = 0;
        while (i < text.length()) {
            int length = 0;
            Node node = words;
            for (int j = i; j < text.length(); j++) {
                node = node.next.get(text.charAt(j));
                if (node == null) {
                    break;
                }
                if (node.end) {
                    // Keeps the furthest word end. For example, with the words "ab" and "abc" and
                    // the text "xabcd", starting at i=1 gives length 2, then 3, and the walk stops
                    // at 'd'.
                    length = j - i + 1;
                }
            }
            if (length == 0) {
                i++;
            } else {
                for (int j = i; j < i + length; j++) {
                    out.setCharAt(j, '*');
                }
                // Jumps past the masked word so matches never overlap; the example above yields
                // "x***d".
                i += length;
            }
        }
        return out.toString();
    }
}
