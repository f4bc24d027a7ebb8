// Stand-in for Goose's network helpers: one shared Apache HttpClient and the not-HTML failure.
package com.gravity.goose.network

import org.apache.http.client.HttpClient
import org.apache.http.impl.client.DefaultHttpClient

object HtmlFetcher {
  private lazy val httpClient = new DefaultHttpClient()

  def getHttpClient: HttpClient = httpClient
}

class NotHtmlException(url: String) extends Exception(url)
