package backend;

/**
 * Stand-in for the backend's OSD, Sellers and Products endpoints, from the seed's sellers,
 * products and adverts.
 */
final class ShopApis {

    private ShopApis() {
    }

    static void register() {
    }
}
