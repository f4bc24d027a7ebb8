/*
 * Contract for turning a URL into an Article asynchronously.
 */
package scraper.models

import scala.concurrent.Future

trait Scraper {
  def extract(url: String): Future[Article]
}
