/*
 * Builds HandlerRef values that pair a direct call on a scraperCtrl instance with a HandlerDef
 * giving the action name, parameter types, HTTP method, comment and prefix path.
 */
import scraper.Routes.prefix
import play.core.Router._


package scraper.controllers.ref {

class ReversescraperCtrl {

    
def api(url:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[scraper.controllers.scraperCtrl]).api(url), HandlerDef(this.getClass.getClassLoader, "", "scraper.controllers.scraperCtrl", "api", Seq(classOf[String]),"GET", """""", prefix + """"""))
                        

def scrap(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[scraper.controllers.scraperCtrl]).scrap(), HandlerDef(this.getClass.getClassLoader, "", "scraper.controllers.scraperCtrl", "scrap", Seq(),"POST", """ API Page""", prefix + """"""))
                        
    
}
                          
}
