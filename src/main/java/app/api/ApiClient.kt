/*
 * Builds one HTTP client per instance. Its bearer plugin reads tokens from stored credentials for
 * each request. After a refused token, it exchanges the stored refresh token and writes the new
 * access token back. login posts the credentials and turns every failure, HTTP or otherwise, into
 * a failed Result instead of throwing.
 */
package app.api

import android.content.Context
import app.core.BranchingLambda
import app.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The client of the location-sharing server at [ip] (the address typed at login, e.g.
 * "http://127.0.0.1:8123"): Ktor over OkHttp, configured by BranchingLambda 26, sending the
 * stored access token as a bearer token and refreshing it when the server refuses it.
 */
class ApiClient(context: Context, ip: String) {
    /**
     * The token loader and the refresh handler share this storage, so a token saved by either is
     * the one the next request loads.
     */
    private val credentials = SessionStorage(context, 2)

    @JvmField
    val httpClient: HttpClient = HttpClient(OkHttp) {
        @Suppress("UNCHECKED_CAST")
        (BranchingLambda(26, ip, bearer()) as (HttpClientConfig<OkHttpConfig>) -> Unit).invoke(this)
        // HTTP errors are failures, as OnlocApiService promises its callers.
        expectSuccess = true
    }

    private fun bearer(): (BearerAuthConfig) -> Unit = { config ->
        config.loadTokens {
            val stored = credentials.getCredentials()
            // With no stored access token no bearer tokens load, even when a refresh token is
            // stored.
            stored.accessToken?.let { BearerTokens(it, stored.refreshToken) }
        }
        // On a 401 the stored refresh token buys a new access token, stored where the login puts it.
        config.refreshTokens {
            val refreshToken = oldTokens?.refreshToken ?: return@refreshTokens null
            val response = client.post("/api/tokens/refresh") {
                markAsRefreshTokenRequest()
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("refresh_token", refreshToken) })
            }.body<RefreshResponse>()
            // The new access token is written to both the encrypted preferences and the device
            // store. The old refresh token is kept unchanged in the returned pair.
            credentials.openEncryptedPreferences().edit().putString("access_token", response.accessToken).commit()
            credentials.getDeviceStore().putValue("access_token", response.accessToken)
            BearerTokens(response.accessToken, refreshToken)
        }
        config.sendWithoutRequest { true }
        config.cacheTokens = false
    }

    /** Signs in: POST /api/tokens; a refused login fails with the server's error text. */
    suspend fun login(request: LoginRequest): Result<LoginResponse> = try {
        Result.success(httpClient.post("/api/tokens") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<LoginResponse>())
    } catch (e: ResponseException) {
        val text = e.response.bodyAsText()
        // For a body of {"error":"bad password"} the message is "bad password". A body that is not
        // JSON or has no error field is used as it stands, and a blank body falls back to the
        // exception's message.
        val message = runCatching { Json.parseToJsonElement(text).jsonObject["error"]?.jsonPrimitive?.content }.getOrNull()
        Result.failure(Exception(message ?: text.ifBlank { e.message }))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
