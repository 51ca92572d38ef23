// Stand-in for the app's backend API: reads multipart/form-data uploads (User.EditUserPic,
// Upload.UploadPic) into form fields and files kept in the upload directory.
package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** A small multipart/form-data reader: text parts become parameters, file parts files. */
final class Multipart {

    private Multipart() {
    }

    /**
     * Splits body at the boundary of contentType. Each file part is written to uploadDir under a
     * fresh name (u + number + the sent file's extension); names come from next.
     */
    static void parse(byte[] body, String contentType, Api.Req into, File uploadDir, int[] next) throws IOException {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int end = indexOf(body, delim, start);
            if (end < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = end - 2; // CRLF before the next boundary
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                String ext = filename.lastIndexOf('.') >= 0 ? filename.substring(filename.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
                File f = new File(uploadDir, "u" + (next[0]++) + ext.replaceAll("[^.a-z0-9]", ""));
                try (OutputStream out = new FileOutputStream(f)) {
                    out.write(body, dataStart, Math.max(0, dataEnd - dataStart));
                }
                into.files.put(name == null ? f.getName() : name, f);
            } else if (name != null) {
                into.params.put(name, new String(body, dataStart, Math.max(0, dataEnd - dataStart), StandardCharsets.UTF_8));
            }
            pos = end;
        }
    }

    private static String attr(String head, String key) {
        String lower = head.toLowerCase(Locale.ROOT);
        int i = lower.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = from; i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) if (data[i + j] != find[j]) continue outer;
            return i;
        }
        return -1;
    }
}
