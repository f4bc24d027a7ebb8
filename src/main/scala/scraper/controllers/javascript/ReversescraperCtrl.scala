/*
 * Produces JavaScript reverse routes for the same two endpoints, each a named JavaScript function
 * source that calls _wA with the HTTP method and a prefix-based URL.
 */
import scraper.Routes.prefix
import play.core.Router._

import play.api.mvc._


package scraper.controllers.javascript {

class ReversescraperCtrl {

    
def api : JavascriptReverseRoute = JavascriptReverseRoute(
   "scraper.controllers.scraperCtrl.api",
   """
      function(url) {
      return _wA({method:"GET", url:"""" + prefix + """" + _qS([(url == null ? null : (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("url", url))])})
      }
   """
)
                        

def scrap : JavascriptReverseRoute = JavascriptReverseRoute(
   "scraper.controllers.scraperCtrl.scrap",
   """
      function() {
      return _wA({method:"POST", url:"""" + prefix + """"})
      }
   """
)
                        
    
}
              
}
