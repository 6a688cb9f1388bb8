/*
 * Turns each NanoHTTPD session into a plain Request, offers it to the filters in the order they
 * were added, and turns the first non-null Response into the HTTP reply. POST and PUT bodies are
 * parsed first, so form fields land in the parameters. Because the list is copy-on-write, filters
 * can be added while the server runs.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

/**
 * Small HTTP server on this device (NanoHTTPD). Each request goes to the first MediaRequestFilter
 * that accepts it; a request no filter takes gets 404.
 */
public class ProxyServer extends NanoHTTPD {

    /**
     * serve iterates a snapshot of this list, so a filter added during a request only sees later
     * requests.
     */
    public final List<MediaRequestFilter> filters = new CopyOnWriteArrayList<>();

    /**
     * Port 0 takes a free port; getListeningPort() tells which after start().
     */
    public ProxyServer(int port) {
        super(port);
    }

    public ProxyServer addFilter(MediaRequestFilter filter) {
        filters.add(filter);
        return this;
    }

    @Override
    public NanoHTTPD.Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        if (Method.POST.equals(session.getMethod()) || Method.PUT.equals(session.getMethod())) {
            try {
                // Puts the form fields into the session's parameters; uploaded files would go into
                // files, which nothing reads afterwards.
                session.parseBody(files);
            } catch (Exception e) {
                // A body that cannot be parsed ends the request with 400 and the exception message
                // as plain text.
                return newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
            }
        }
        // getParms holds one value per name, so a query key that appears twice keeps only one of
        // its values.
        Request request = new Request(session.getMethod().name(), session.getUri(),
                session.getHeaders(), session.getParms());
        for (MediaRequestFilter filter : filters) {
            // A filter that accepts but returns null does not end the search; the next filter
            // still gets the request.
            if (filter.accept(request, request.uri)) {
                Response response = filter.execute(request, request.uri, request.headers, request.params);
                if (response != null) {
                    // The int status is mapped back to a NanoHTTPD status, for example 200 to OK.
                    return newFixedLengthResponse(NanoHTTPD.Response.Status.lookup(response.status),
                            response.mimeType, response.body);
                }
            }
        }
        return newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }

    public static class Request {
        public final String method;
        public final String uri;
        public final Map<String, String> headers;
        /**
         * Query and form fields.
         */
        public final Map<String, String> params;

        public Request(String method, String uri, Map<String, String> headers, Map<String, String> params) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.params = params;
        }
    }

    public static class Response {
        public final int status;
        public final String mimeType;
        public final String body;

        public Response(int status, String mimeType, String body) {
            this.status = status;
            this.mimeType = mimeType;
            this.body = body;
        }

        public static Response html(String body) {
            // Status 200 with an HTML body marked as UTF-8.
            return new Response(200, "text/html; charset=utf-8", body);
        }
    }
}
