package scraper.models

/**
 * Data model for the extracted content.
 */
case class Article(
  url: String,
  domain: String,
  title: String,
  description: String,
  images: List[String],
  videos: List[String]
) {

  // Construction throws IllegalArgumentException on an empty url, NullPointerException on null.
  require(!url.isEmpty)

}
