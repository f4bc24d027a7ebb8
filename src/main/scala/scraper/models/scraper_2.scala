package scraper.models

import scala.concurrent.Future

/**
 * StandardBindings binds this to one shared Goosescraper when scraperName is goose.
 */
trait scraper {
  def extract(newsUrl: String): Future[Article]
}
