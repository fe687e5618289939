/*
 * Reads whole streams into byte or char arrays, copies streams to streams or writers, and loads
 * classpath resources as bytes or text. The bulk readers either collect chunks or grow one buffer
 * until the source reports end of stream. They then trim the result to the exact length read. Each
 * loop method reads the shared StringUtils.callCount once on entry: while it is zero the loop runs
 * to end of stream, and when it is nonzero the loop stops after one pass. Resource loading
 * resolves a reference class from the string table on first use and caches it in referenceClass.
 */
package dev.util;

import dev.SettingsPanel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class StreamUtils {
    
    
    /**
     * Caps each readBytes chunk, so one allocation stays at 64 KiB however much available()
     * reports.
     */
    private static final int MAX_CHUNK = 65536;
    /**
     * Starting capacity of the growing arrays in readChars and readAllBytes, and the buffer size
     * used by copy and copyToWriter.
     */
    private static final int BUFFER_SIZE = 4096;
    
    
    
    
    
    
    /**
     * Gathers the stream as a list of chunks sized by available(), then joins them into one array
     * whose length is the total read.
     */
    public static synchronized byte[] readBytes(InputStream fileIn) throws IOException {
        

        int callCount = dev.util.StringUtils.callCount;
        ArrayList parts = new ArrayList();
        // The pushback wrapper lets the loop read one byte to test for end of stream and return
        // it, so it still lands in a later chunk.
        PushbackInputStream in = new PushbackInputStream(fileIn);

        int availableBytes, index = 0;
        while (true) {
            // available() can be zero before end of stream; the code then falls through to the
            // one-byte probe, which blocks until data or end of stream arrives.
            if ((availableBytes = in.available()) > 0) {
                if (availableBytes > MAX_CHUNK) {
                    availableBytes = MAX_CHUNK;
                }
                
                
                byte[] chunk = new byte[availableBytes];
                // read may fill less than asked, so the chunk is cut to the count returned; asking
                // for 4096 and getting 1000 leaves a 1000-byte chunk.
                chunk = Arrays.copyOf(chunk, in.read(chunk));
                index += chunk.length;
                parts.add(chunk);
                
                if (callCount == 0) {
                    continue;
                }
            }
            // probe for end of stream, pushing the byte back if there is one
            int lastRead = in.read();
            // A real byte is pushed back and the loop goes round again; -1 means end of stream and
            // ends collection.
            if ((!(lastRead < 0))|| (callCount != 0)) {
                in.unread(lastRead);
            } else {
                break;
            }
        }

        
        // index now holds the sum of all chunk lengths, so the array has no unused tail.
        byte[] buffer = new byte[index];

        
        index = 0;
        byte[] chunk;
        
        

        // Chunks are placed in read order at a running offset; chunks of 3 and 5 bytes land at
        // offsets 0 and 3 of an 8-byte array.
        for (Iterator itr = parts.iterator(); itr.hasNext(); ) {
            chunk = (byte[]) itr.next();
            System.arraycopy(chunk, 0, buffer, index, chunk.length);
            index += chunk.length;
            if (callCount != 0)
                break;
        }
        // The counter changes only after the result is built, so it affects later calls, not this
        // one.
        if (SettingsPanel.mode != 0) {
            dev.util.StringUtils.callCount = ++callCount;
        }
        return buffer;
    }

    
    
    /**
     * Reads the reader into a growing array and returns a copy trimmed to the characters read.
     */
    public static synchronized char[] readChars(Reader reader) throws IOException {
        
        

        int callCount = dev.util.StringUtils.callCount;
        int size = BUFFER_SIZE;
        char[] target = new char[size];

        int charsRead, offset = 0;
        do {
            // Each read asks only for the room left, so offset stays between 0 and size.
            if ((!((charsRead = reader.read(target, offset, size - offset)) < 0)) || (callCount != 0)) {
                offset += charsRead;
                if (offset == size) {
                    
                    // Capacity doubles while it is at most 8192, then grows by 4096: 4096, 8192,
                    // 16384, 20480, 24576.
                    int newSize = (size > (BUFFER_SIZE << 1) ? size + BUFFER_SIZE : size << 1);
                    char[] newTarget = new char[newSize];
                    // The array grows exactly when it is full, so the whole old array is copied.
                    System.arraycopy(target, 0, newTarget, 0, size);
                    
                    
                    size = newSize;
                    target = newTarget;
                }
                
                
                
                
            } else {
                break;
            }
            if (callCount != 0)
                break;
        } while (true);

        char[] result = new char[offset];
        System.arraycopy(target, 0, result, 0, offset);
        return result;
    }

    
    /**
     * Byte version of readChars with the same growth steps; an empty stream yields a zero-length
     * array.
     */
    public static synchronized byte[] readAllBytes(InputStream input) throws IOException {
        
        

        int callCount = dev.util.StringUtils.callCount;
        int size = BUFFER_SIZE;
        byte[] target = new byte[size];

        int bytesRead, offset = 0;
        do {
            if ((!((bytesRead = input.read(target, offset, size - offset)) < 0)) || (callCount != 0)) {
                offset += bytesRead;
                if (offset == size) {
                    
                    int newSize = (size > (BUFFER_SIZE << 1) ? size + BUFFER_SIZE : size << 1);
                    byte[] newTarget = new byte[newSize];
                    System.arraycopy(target, 0, newTarget, 0, size);
                    
                    
                    size = newSize;
                    target = newTarget;
                }
                
                
                
                
            } else {
                break;
            }
            if (callCount != 0)
                break;
        } while (true);

        byte[] result = new byte[offset];
        System.arraycopy(target, 0, result, 0, offset);
        return result;
    }

    
    /**
     * Writes exactly the count each read returns, until read reports end; neither stream is
     * flushed or closed.
     */
    public static synchronized void copy(InputStream input, OutputStream output) throws IOException {
        
        
        
        int callCount = dev.util.StringUtils.callCount;
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead;

        do {
            if ((!((bytesRead = input.read(buffer)) < 0)) || (callCount != 0)) {
                output.write(buffer, 0, bytesRead);
            } else {
                break;
            }
            if (callCount != 0)
                break;
        } while (true);
    }

    /**
     * Holds the whole input in memory and writes it once, unlike copy, which writes after each
     * read.
     */
    public static synchronized void transfer(InputStream input, OutputStream output) throws IOException {
        
        
        
        output.write(readAllBytes(input));
    }

    
    public static synchronized void copyToWriter(InputStream input, Writer output) throws IOException {
        
        

        int callCount = dev.util.StringUtils.callCount;
        
        
        
        // With no charset given, bytes are decoded with the platform default; the reader is not
        // closed, so input stays open.
        Reader reader = new InputStreamReader(input);

        char[] buffer = new char[BUFFER_SIZE];
        int charsRead;

        do {
            if ((!((charsRead = reader.read(buffer)) < 0)) || (callCount != 0)) {
                output.write(buffer, 0, charsRead);
            } else {
                break;
            }
            if (callCount != 0)
                break;
        } while (true);
    }

    /**
     * Set on first use from stringTable[0] and reused; resource names resolve relative to this
     * class.
     */
    static Class referenceClass;

  
    /**
     * Returns the resource bytes, or null after printing stringTable[1] and the name to standard
     * error. A missing resource gives a null stream that fails inside the try and ends the same
     * way; an existing stream is closed in the finally.
     */
    public static byte[] loadResource(String aName) {
        byte[] result = null;
        try {
            InputStream in = (referenceClass == null ? (referenceClass = loadClass(stringTable[0])) : referenceClass).getResourceAsStream(aName);
            try {
                result = readAllBytes(in);
            } finally {
                in.close();
            }
        } catch (Exception ex) {
            System.err.println(stringTable[1] + aName);
        }
        return result;
    }

    
    public static String loadTextResource(String aName) {
        return readTextResource(aName, referenceClass == null ? (referenceClass = loadClass(stringTable[0])) : referenceClass);
    }

    
    /**
     * readText already turns its own failures into null; this catch covers a throwing
     * getResourceAsStream.
     */
    public static String readTextResource(String aName, Class referenceClass) {
        String result = null;
        try {
            result = readText(referenceClass.getResourceAsStream(aName));
        } catch (Exception ex) {
            System.err.println(stringTable[1] + aName);
        }
        return result;
    }

    
    /**
     * Appends '\n' after every line, so CRLF and CR endings become LF and a last line without a
     * terminator still gets one. Any failure, including a null stream, prints a stack trace and
     * returns null.
     */
    public static String readText(InputStream resourceStream) {
        
        

        StringBuffer buf = new StringBuffer();

        
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(resourceStream));

            try {
                String line;

                do {
                    if ((line = reader.readLine()) != null) {
                        buf.append(line).append('\n');
                    } else {
                        break;
                    }
                    if (dev.util.StringUtils.callCount != 0)
                        break;
                } while (true);
            } finally {
                reader.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return buf.toString();
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError; as an Error it passes
     * through the catch (Exception) blocks in the resource loaders.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Built once at class initialisation: entry 0 names the reference class for resource lookup,
     * and entry 1 starts the error message.
     */
    private static String[] stringTable;
    // decodes the string table
    static {
        String[] table = new String[2];
        char[] chars = ("").toCharArray();
        for (int i = 0, length = chars.length; length > i; i++) {
            // Each character is XORed with one of five key characters, chosen by its index modulo
            // 5.
            chars[i] ^= (i % 5 == 0 ? '\\' : i % 5 == 1 ? 'X' : i % 5 == 2 ? 'q' : i % 5 == 3 ? 'A' : '\r');
        }
        table[0] = new String(chars).intern();
        chars = ("")
            .toCharArray();
        for (int i = 0, length = chars.length; length > i; i++) {
            chars[i] ^= (i % 5 == 0 ? '\\' : i % 5 == 1 ? 'X' : i % 5 == 2 ? 'q' : i % 5 == 3 ? 'A' : '\r');
        }
        table[1] = new String(chars).intern();
        stringTable = table;
    }
}
