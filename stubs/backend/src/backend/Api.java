// Stand-in for the app's backend API: a request's parameters and a service's reply.
package backend;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters, replies and the failure a service answers with. */
final class Api {

    private Api() {
    }

    /** Success as the app checks it: code 0, msg "成功!" (AddAddress and the address edit compare it). */
    static final String OK_MSG = "成功!";

    /** One request: form, query and multipart fields, uploaded files, the caller's host. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, File> files = new LinkedHashMap<>();
        String host = "";
        String base = "";

        boolean has(String key) {
            String v = params.get(key);
            return v != null && !v.trim().isEmpty();
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** A required parameter: missing or empty answers code 1. */
        String need(String key) {
            if (!has(key)) throw new Fail(1, "缺少必要参数" + key);
            return s(key);
        }

        int i(String key) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Paging as the app sends it: first page 1, ten rows unless limit says otherwise. */
        int page(String key) {
            return Math.max(1, i(key));
        }

        int limit() {
            int limit = i("limit");
            return limit > 0 ? limit : 10;
        }
    }

    /** data.code, data.msg and data.info of the envelope; info left out when absent. */
    static class Reply {
        final int code;
        final String msg;
        final Object info;
        final boolean hasInfo;

        private Reply(int code, String msg, Object info, boolean hasInfo) {
            this.code = code;
            this.msg = msg;
            this.info = info;
            this.hasInfo = hasInfo;
        }

        static Reply ok(Object info) {
            return new Reply(0, OK_MSG, info, true);
        }

        static Reply ok() {
            return new Reply(0, OK_MSG, null, false);
        }

        static Reply fail(int code, String msg) {
            return new Reply(code, msg, null, false);
        }
    }

    /** Thrown by a service to answer a failure code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
