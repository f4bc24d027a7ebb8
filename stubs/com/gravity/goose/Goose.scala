// Stand-in for the Goose extractor (its only build targets Scala 2.9): it reads the article's
// title, canonical link, description, top image and embedded videos from the HTML with jsoup.
package com.gravity.goose

import com.gravity.goose.network.NotHtmlException
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import scala.beans.BeanProperty
import scala.collection.JavaConverters._

class Configuration {
  @BeanProperty var enableImageFetching = false
  @BeanProperty var imagemagickConvertPath = ""
  @BeanProperty var imagemagickIdentifyPath = ""
}

class Image(imageSrc: String) {
  def getImageSrc(): String = imageSrc
}

class Article(val title: String, val canonicalLink: String, val metaDescription: String,
              val topImage: Image, val movies: List[Element])

class Goose(config: Configuration) {

  def extractContent(url: String, rawHTML: String): Article = {
    if (!rawHTML.contains("<")) throw new NotHtmlException(url)
    val doc = Jsoup.parse(rawHTML, url)
    def link(query: String, attribute: String) =
      Option(doc.selectFirst(query)).map(_.absUrl(attribute)).filter(_.nonEmpty)
    val image =
      if (config.getEnableImageFetching) link("meta[property=og:image]", "content") orElse link("img[src]", "src")
      else None
    val movies = doc.select("iframe, embed, object").asScala.filter { element =>
      (element.attr("src") + element.attr("data")).matches("(?i).*(youtube|vimeo).*")
    }
    new Article(doc.title, link("link[rel=canonical]", "href") getOrElse url,
      doc.select("meta[name=description]").attr("content"), new Image(image getOrElse ""), movies.toList)
  }

}
