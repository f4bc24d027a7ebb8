import com.escalatesoft.subcut.inject.BindingModule
import play.api.GlobalSettings
import scraper.config.StandardBindings

object Global extends GlobalSettings {

  override def getControllerInstance[A](controllerClass: Class[A]): A =
    controllerClass.getConstructor(classOf[BindingModule]).newInstance(StandardBindings)

}
