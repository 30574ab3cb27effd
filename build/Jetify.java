// Build step (run by prepare.sh with the JDK's source launcher): points the support-library
// references in the unpacked AAR classes at their androidx forms, as the Android build's Jetifier
// does for a library that predates androidx (slidinguppanel 3.4.0; arouter-api 1.5.2's fragment routes). Only the constant pool's
// strings change; a class without such references is left as it is.
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

public class Jetify {
    /**
     * Each pair is applied with String.replace, so a key matches anywhere inside a constant, not
     * only at its start: descriptors such as Landroid/support/v4/view/ViewCompat; are covered, and
     * the Fragment key also turns android/support/v4/app/FragmentActivity into
     * androidx/fragment/app/FragmentActivity.
     */
    private static final String[][] MAP = {
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            // The paths are collected into a list first so the walk stream is closed before any
            // file is written back.
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            byte[] bytes = Files.readAllBytes(file);
            // ISO-8859-1 maps each byte to one char, so this scan finds the ASCII prefix in the
            // raw bytes and skips parsing for other classes.
            if (new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                Files.write(file, rewrite(bytes));
            }
        }
    }

    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count - 1, and count is written back unchanged, so every
        // index the rest of the class uses stays valid.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a
                    // Utf8 entry; writeUTF throws if the new text passes 65535 bytes.
                    String text = in.readUTF();
                    for (String[] pair : MAP) {
                        text = text.replace(pair[0], pair[1]);
                    }
                    out.writeUTF(text);
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and Double take two pool slots: with count 5 and a long at index 1, the
                    // entries read are 1, 3 and 4.
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // An unknown tag leaves the entry's length unknown, so parsing cannot go on.
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Everything after the pool is copied as is.
        in.transferTo(out);
        return buffer.toByteArray();
    }
}
