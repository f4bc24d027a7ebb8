/*
 * Builds a Subcut binding module that binds Scraper to one shared Goosescraper, chosen from Play
 * configuration, with "goose" as the default name.
 */
package scraper.config

import com.escalatesoft.subcut.inject.NewBindingModule
import play.api.Play
import play.api.Play.current
import scraper.models.{Goosescraper, Scraper}

object StandardBindings extends NewBindingModule(module => {
  import module._

  val conf = Play.configuration

  /**
   * Scraper Settings
   */
  val scraperType = conf.getString("Scraper.scraperName").getOrElse("goose")
  // Only "goose" matches, so any other configured name throws a MatchError when the module is
  // built.
  scraperType match {
    case "goose" => {
      // This stays an Option, so it is None when the key is absent.
      val binPath = conf.getString("Scraper.goose.imageMagickBinPath")
      bind[Scraper] toSingle new Goosescraper(binPath)
    }
  }
})
