/*
 * Fetches a URL over Play WS and turns the response into an Article. A 200 text/html body is
 * buffered in memory, decoded with the header charset or an ICU-detected one, and handed to a
 * shared Goose extractor. Image responses yield an Article listing the URL as its image, and other
 * types an empty Article titled with the host. Non-200 statuses and pages without a canonical link
 * fail the future with IllegalArgumentException.
 */
package scraper.models

import java.io.ByteArrayOutputStream

import play.api.libs.ws._
import play.api.libs.iteratee._
import com.gravity.goose.{Configuration, Goose}
import com.gravity.goose.network.{NotHtmlException, HtmlFetcher}
import com.ibm.icu.text.CharsetDetector
import play.api.Play.current
import scala.concurrent.Future
import scala.concurrent.ExecutionContext.Implicits.global
import play.api.Logger

class Goosescraper(imageMagickPath: Option[String]) extends Scraper {
  /**
   * Image fetching is on; a given directory must contain ImageMagick's convert and identify.
   */
  private val config: Configuration = new Configuration {
    setEnableImageFetching(true)
    if (imageMagickPath.isDefined) {
      val path = imageMagickPath.get
      setImagemagickConvertPath(s"$path/convert")
      setImagemagickIdentifyPath(s"$path/identify")
    }

    // Set on the object-level HtmlFetcher client, so it is shared rather than per Goosescraper
    // instance.
    HtmlFetcher.getHttpClient.getParams.setParameter("http.connection.stalecheck", true)
  }
  private val goose = new Goose(config)

  override def extract(url: String): Future[Article] = {
    WS.url(url).getStream().flatMap { case (response, body) =>
      if (response.status == 200) {

        val (contentType, charset) = this.contentType(response.headers)
        if (contentType == "text/html") {
          val outputStream = new ByteArrayOutputStream()

          // Chunks are appended in arrival order, and decoding waits until the whole body is
          // consumed.
          val iteratee = Iteratee.foreach[Array[Byte]] {
            outputStream.write(_)
          }

          (body |>> iteratee).flatMap { _ =>
            charset match {
              case Some(cs) =>
                extract(url, outputStream.toString(cs))
              case None =>
                // With no charset in the header, ICU guesses one from the raw bytes.
                val detector = new CharsetDetector()
                detector.setText(outputStream.toByteArray())
                val matched = detector.detect()
                extract(url, matched.getString)
            }
          }.andThen { case t =>
            outputStream.close()
            t.get
          }

        } else if (contentType.startsWith("image")) {
          Future {
            Article(url, baseUrl(url), baseUrl(url), "", List(url), List())
          }
        } else {
          Future {
            Article(url, baseUrl(url), baseUrl(url), "", List(), List())
          }
        }
      } else {
        Logger.debug(s"weired status : ${response.status}")
        Future.failed(new IllegalArgumentException("Not Found Url"))
      }
    }
  }

  def contentType(headers: Map[String, Seq[String]]): (String, Option[String]) = {
    headers.get("Content-Type").flatMap {
      _.headOption.map { contentType =>
        // e.g. "text/html; charset=UTF-8" splits into type, key and charset
        val ss = contentType.split(";|=")
        // With extra parameters, e.g. "text/html; charset=UTF-8; x=y", the split gives five parts
        // and the charset is left to detection; a missing header defaults to
        // application/octet-stream.
        if (ss.length == 3) (ss(0), Some(ss(2))) else (ss(0), None)
      }
    }.getOrElse(("application/octet-stream", None))
  }

  def extract(url: String, rawString: String): Future[Article] = {
    val ret = Future {
      goose.extractContent(url, rawString)
    }.flatMap {
      // An empty canonical link counts as a failed extraction.
      case article if article.canonicalLink.isEmpty =>
        Future.failed(new IllegalArgumentException("Not Found Url"))
      case article => Future.successful(toArticle(article))
    }

    // Only NotHtmlException is logged; every failure still reaches the caller through ret.
    ret.onFailure {
      case _:NotHtmlException => Logger.debug(s"NotHtmlException : $url")
    }
    ret
  }

  def baseUrl(urlString: String): String = {
    new java.net.URL(urlString).getHost()
  }

  def toArticle(article: com.gravity.goose.Article): Article = {
    // Title falls back to the canonical link; from extract that link is non-empty, so find always
    // matches.
    val title = List(article.title, article.canonicalLink).find(!_.isEmpty()).get
    val url = article.canonicalLink
    val domain = baseUrl(url)
    val description = article.metaDescription
    val images = if (article.topImage.getImageSrc().isEmpty) List() else List(article.topImage.getImageSrc())
    val videos = article.movies.map(_.toString())
    Article(url, domain, title, description, images, videos)
  }
}
