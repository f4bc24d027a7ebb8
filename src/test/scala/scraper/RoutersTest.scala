package scraper

import org.junit.Assert._
import org.junit.Test
import play.api.mvc.{EssentialAction, RequestTaggingHandler}
import play.api.test._
import play.api.test.Helpers._
import scraper.ExtractionTest.pageUrl
import scraper.controllers.routes

class RoutersTest {

  @Test def reverseCallsReachTheirActions(): Unit = running(FakeApplication()) {
    val calls = List(routes.scraperCtrl.api("http://a.b/c?d=1"), routes.scraperCtrl.api(), routes.scraperCtrl.scrap())
    assertEquals(List("GET /?url=http%3A%2F%2Fa.b%2Fc%3Fd%3D1", "GET /", "POST /"), calls.map(c => c.method + " " + c.url))
    val actions = calls.map { c =>
      val handler = Routes.routes(FakeRequest(c.method, c.url)).asInstanceOf[RequestTaggingHandler]
      handler.tagRequest(FakeRequest()).tags(play.api.Routes.ROUTE_ACTION_METHOD)
    }
    assertEquals(List("api", "api", "scrap"), actions)
  }

  @Test def javascriptRouterNamesBothRoutes(): Unit = {
    val js = play.api.Routes.javascriptRouter("jsRoutes", None, "localhost",
      routes.javascript.scraperCtrl.api, routes.javascript.scraperCtrl.scrap).body
    assertTrue(js, js.contains("scraperCtrl.api = ") && js.contains("""method:"GET", url:"/" + _qS([(url == null"""))
    assertTrue(js, js.contains("scraperCtrl.scrap = ") && js.contains("""method:"POST", url:"/"})"""))
  }

  @Test def refHandlerRunsTheAction(): Unit = running(FakeApplication()) {
    val action = routes.ref.scraperCtrl.api(pageUrl("/page.html")).handler.asInstanceOf[EssentialAction]
    assertEquals("Hello World", (contentAsJson(call(action, FakeRequest())) \ "title").as[String])
  }
}
