/*
 * Holds one shared static instance each of three ReversescraperCtrl classes, from different
 * packages, reached through routes and its nested classes.
 */
package scraper.controllers;

public class routes {
    public static final scraper.controllers.ReversescraperCtrl scraperCtrl = new scraper.controllers.ReversescraperCtrl();

    /**
     * Nested classes initialize separately, so this instance is created only when javascript is
     * first used.
     */
    public static class javascript {
        public static final scraper.controllers.javascript.ReversescraperCtrl scraperCtrl = new scraper.controllers.javascript.ReversescraperCtrl();
    }

    public static class ref {
        public static final scraper.controllers.ref.ReversescraperCtrl scraperCtrl = new scraper.controllers.ref.ReversescraperCtrl();
    }
}
