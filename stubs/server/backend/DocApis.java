package backend;

/**
 * Stand-in for the backend's XTools endpoints (knowledge docs, likes, the integrated search) and
 * for the web pages the app opens.
 */
final class DocApis {

    private DocApis() {
    }

    static void register() {
    }
}
