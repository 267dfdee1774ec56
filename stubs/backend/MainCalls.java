package backend;

/**
 * Part of the backend stand-in: the main screen and update calls (version.json of host 6, the APK download).
 */
class MainCalls {

    static void register(final BackendServer s) {
    }
}
