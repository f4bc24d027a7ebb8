/*
 * Binds Scraper as one shared instance, chosen by the Scraper.scraperName setting in the running
 * Play application's configuration.
 */
package scraper.config

import com.escalatesoft.subcut.inject._
import play.api.Play
import scraper.models.{Goosescraper, Scraper}

object ScraperBindings extends NewBindingModule(module => {
  module.bind[Scraper] toSingle {

    val conf = Play.configuration(Play.current)

    // A missing setting falls back to goose.
    val scraperType = conf.getString("Scraper.scraperName") getOrElse "goose"

    scraperType match {
      case "goose" => new Goosescraper(conf.getString("Scraper.goose.imageMagickBinPath"))
    }

  }
})
