/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the table of routes it
 * answers and the session check. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

final class Router {

    /** What a route asks of the caller before its handler runs. */
    enum Access {
        /** Anyone (login, sign-up, reset, new-line info, translations with their own header...). */
        OPEN,
        /** A session: "Authorization: Bearer <token>" from the login; HTTP 401 otherwise. */
        USER
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static final class Route {
        final String method;
        final String pattern;
        final String[] segments;
        final Access access;
        final Handler handler;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method;
            this.pattern = Call.stripSlashes(pattern);
            this.segments = this.pattern.isEmpty() ? new String[0] : this.pattern.split("/");
            this.access = access;
            this.handler = handler;
        }

        /** Path parameters when the path fits (segments compared without case), else null. */
        Map<String, String> match(String path) {
            String[] parts = path.isEmpty() ? new String[0] : path.split("/", -1);
            if (parts.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), Call.decode(parts[i]));
                } else if (!s.equalsIgnoreCase(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Supplier<Store> store;

    Router(Supplier<Store> store) {
        this.store = store;
    }

    Router add(String method, String pattern, Access access, Handler handler) {
        routes.add(new Route(method, pattern, access, handler));
        return this;
    }

    List<Route> routes() {
        return routes;
    }

    Reply dispatch(Call call) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = r.match(call.path);
            if (params == null) continue;
            pathKnown = true;
            if (!r.method.equalsIgnoreCase(call.method)) continue;
            call.pathParams = params;
            Store s = store.get();
            synchronized (s) {
                if (r.access == Access.USER) {
                    String token = bearer(call.header("Authorization"));
                    JsonObject account = token == null ? null : s.sessionAccount(token);
                    if (account == null) {
                        return Reply.http(401, token == null ? "Authorization has been denied for this request."
                                : "Session expired or unknown. Please log in again.");
                    }
                    call.token = token;
                    call.account = account;
                }
                try {
                    return r.handler.handle(call);
                } catch (BadInput e) {
                    return Reply.http(400, e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    return Reply.http(500, "An error has occurred: " + e);
                }
            }
        }
        return pathKnown ? Reply.http(405, "The requested resource does not support http method '" + call.method + "'.")
                : Reply.http(404, "No HTTP resource was found that matches the request URI '" + call.path + "'.");
    }

    /** The token of "Bearer <token>", or null. */
    static String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        if (h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String t = h.substring(7).trim();
            return t.isEmpty() || t.equals("null") ? null : t;
        }
        return null;
    }

    /** Thrown by handlers for a request that lacks what the call needs (HTTP 400). */
    static final class BadInput extends Exception {
        BadInput(String message) {
            super(message);
        }
    }
}
