/*
 * Builds reverse-route Call values for the scraper API: a GET on the route prefix with an optional
 * url query parameter, and a POST on the prefix.
 */
import scraper.Routes.prefix
import play.core._

import play.api.mvc._

import Router.queryString


package scraper.controllers {

class ReversescraperCtrl {

    
def api(url:String = ""): Call = {
   // An empty url gives None, so no url parameter is added.
   Call("GET", prefix + queryString(List(if(url == "") None else Some(implicitly[QueryStringBindable[String]].unbind("url", url)))))
}

                        

def scrap(): Call = {
   Call("POST", prefix)
}

                        
    
}
                          
}
