// Part of the backend stand-in (see Backend): the anchor identity endpoints (certification, audit).
package backend;

final class IdentityRoutes {

    private IdentityRoutes() {
    }

    static void register(Backend s) {
    }
}
