package scraper.controllers

import com.escalatesoft.subcut.inject.{BindingModule, Injectable}
import play.api.libs.json.Json
import play.api.mvc._
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.Future
import scraper.models.{Article, Scraper}

class scraperCtrl(implicit val bindingModule: BindingModule) extends Controller with Injectable {

  private val scraper = inject[Scraper]

  private implicit val articleWrites = Json.writes[Article]

  def api(url: String) = Action.async {
    extract(url)
  }

  def scrap() = Action.async { request =>
    extract(request.body.asFormUrlEncoded.flatMap(_.get("url")).flatMap(_.headOption).getOrElse(""))
  }

  private def extract(url: String): Future[Result] =
    if (url.isEmpty) Future.successful(BadRequest("url is required"))
    else scraper.extract(url).map(article => Ok(Json.toJson(article))).recover {
      case e: IllegalArgumentException => NotFound(e.getMessage)
    }

}
