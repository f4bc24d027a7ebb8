package scraper

import java.net.{InetSocketAddress, URLEncoder}
import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test._
import play.api.test.Helpers._

object ExtractionTest {
  private val pages = Map(
    "/page.html" -> ("text/html; charset=UTF-8", ("<html><head><title>Hello World</title><link rel=canonical href=/canon.html>" +
      "<meta name=description content='A page'><meta property=og:image content=/top.png></head>" +
      "<body><iframe src='https://www.youtube.com/embed/abc'></iframe></body></html>").getBytes("UTF-8")),
    "/latin.html" -> ("text/html", ("<html><head><title>Café crème brûlée</title></head><body><p>Le café était très bon et " +
      "la crème brûlée délicieuse. Nous étions très contents de notre soirée à Paris.</p></body></html>").getBytes("ISO-8859-1")),
    "/logo.png" -> ("image/png", Array[Byte](-119, 80, 78, 71)),
    "/doc.pdf" -> ("application/pdf", "%PDF".getBytes("UTF-8")))

  private val server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0)
  server.createContext("/", new HttpHandler {
    def handle(exchange: HttpExchange): Unit = {
      pages.get(exchange.getRequestURI.getPath) match {
        case Some((contentType, body)) =>
          exchange.getResponseHeaders.set("Content-Type", contentType)
          exchange.sendResponseHeaders(200, body.length)
          exchange.getResponseBody.write(body)
        case None => exchange.sendResponseHeaders(404, -1)
      }
      exchange.close()
    }
  })
  server.start()

  def pageUrl(path: String) = s"http://127.0.0.1:${server.getAddress.getPort}$path"

  def get(url: String) = route(FakeRequest(GET, "/?url=" + URLEncoder.encode(url, "UTF-8"))).get
}

class ExtractionTest {
  import ExtractionTest._

  @Test def getAnswersArticleJson(): Unit = running(FakeApplication()) {
    val result = get(pageUrl("/page.html"))
    assertEquals(OK, status(result))
    assertEquals(Json.obj("url" -> pageUrl("/canon.html"), "domain" -> "127.0.0.1", "title" -> "Hello World",
      "description" -> "A page", "images" -> Json.arr(pageUrl("/top.png")),
      "videos" -> Json.arr("<iframe src=\"https://www.youtube.com/embed/abc\"></iframe>")), contentAsJson(result))
  }

  @Test def postAnswersArticleJsonForFormUrl(): Unit = running(FakeApplication()) {
    val result = route(FakeRequest(POST, "/").withFormUrlEncodedBody("url" -> pageUrl("/page.html"))).get
    assertEquals(OK, status(result))
    assertEquals("Hello World", (contentAsJson(result) \ "title").as[String])
  }

  @Test def detectsCharsetMissingFromContentType(): Unit = running(FakeApplication()) {
    assertEquals("Café crème brûlée", (contentAsJson(get(pageUrl("/latin.html"))) \ "title").as[String])
  }

  @Test def otherContentTypesGiveBareArticles(): Unit = running(FakeApplication()) {
    assertEquals(List(pageUrl("/logo.png")), (contentAsJson(get(pageUrl("/logo.png"))) \ "images").as[List[String]])
    val other = contentAsJson(get(pageUrl("/doc.pdf")))
    assertEquals("127.0.0.1", (other \ "title").as[String])
    assertEquals(Nil, (other \ "images").as[List[String]])
  }

  @Test def missingPageAndEmptyUrlAreRefused(): Unit = running(FakeApplication()) {
    val missing = get(pageUrl("/missing"))
    assertEquals(NOT_FOUND, status(missing))
    assertEquals("Not Found Url", contentAsString(missing))
    assertEquals(BAD_REQUEST, status(route(FakeRequest(GET, "/")).get))
    assertEquals(BAD_REQUEST, status(route(FakeRequest(POST, "/").withFormUrlEncodedBody()).get))
  }
}
