/*
 * Wraps a set of REST endpoints for devices, users, tokens and locations in suspend functions that
 * never throw ordinary exceptions to the caller. Each method builds a fresh HttpRequestBuilder
 * with a relative path, runs it once through HttpStatement on the single client created at
 * construction, and reports the outcome as a Result. GET methods decode the response into a typed
 * wrapper and return only its inner field. POST and DELETE methods discard the response. The
 * client field is the only shared state, so calls need no particular order.
 */
package app.api

import android.content.Context
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.client.utils.EmptyContent
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import app.models.LocationQuery
import io.ktor.client.request.setBody

/**
 * The opt-in is needed because the methods set builder.body and builder.bodyType directly and call
 * bodyNullable, which Ktor marks as internal API.
 */
@OptIn(InternalAPI::class)
class OnlocApiService(x : Int, context: Context, ip : String) {

    /**
     * Exposed as a plain field, so Java callers read it directly and no getter is generated.
     */
    @JvmField
    val client: ApiClient

    init {
        // Every value of x, listed or not, builds the client from the same context and ip, so x
        // has no effect on the result.
        client = when(x){
            1-> ApiClient(context, ip)
            2-> ApiClient(context, ip)
            3-> ApiClient(context, ip)
            else -> ApiClient(context, ip)
        }
    }

    /**
     * Only Exception is caught, so Errors still propagate. CancellationException is rethrown, so a
     * cancelled coroutine stops instead of coming back as a failure.
     */
    suspend fun deleteToken(body: DeleteTokenRequest?): Result<Unit> {
        try{
            val httpClient = client.httpClient
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Delete
            builder.url("/api/tokens")
            // The JSON content type is set before the body so that the client's serializer encodes
            // the request object as JSON.
            builder.contentType(ContentType.Application.Json)
            // A missing body is sent as the empty body object, still typed as the request class
            if (body == null) {
                builder.body = EmptyContent
                // If reflection cannot produce a KType, null is used and the TypeInfo carries only
                // the class.
                val kType: KType? = try { typeOf<DeleteTokenRequest>() } catch (e: Throwable) { null }
                builder.bodyType = TypeInfo(DeleteTokenRequest::class, kType)
            } else {
                builder.body = body
                val kType: KType? = try { typeOf<DeleteTokenRequest>() } catch (e: Throwable) { null }
                builder.bodyType = TypeInfo(DeleteTokenRequest::class, kType)
            }
            builder.method = HttpMethod.Delete
            // The response is not read, so success means only that execute returned without
            // throwing.
            HttpStatement(builder, httpClient).execute()
            return Result.success(Unit)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    suspend fun flashDevice(deviceId: Int): Result<Unit> {
        try{
            val httpClient = client.httpClient
            // The id is concatenated as is, so deviceId 42 gives "/api/devices/42/flash" and -1
            // gives "/api/devices/-1/flash".
            val path = "/api/devices/" + deviceId + "/flash"
            val builder = HttpRequestBuilder()
            val method = HttpMethod.Post
            builder.method = method
            builder.url(path)
            builder.method = method
            // The request has no body or content type, only the method and the path.
            HttpStatement(builder, httpClient).execute()
            return Result.success(Unit)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    /**
     * The declared result is Any?, and callers get only the devices field of the decoded wrapper.
     */
    suspend fun getDevices(): Result<Any?> {
        try{
            val httpClient = client.httpClient
            val builder = HttpRequestBuilder()
            builder.url("/api/devices")
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            val call = response.call
            val kType: KType? = try { typeOf<GetDevicesResponse>() } catch (e: Throwable) { null }
            // If the body decodes to null, the non-null cast throws, and the catch below turns
            // that into a failure rather than a null success.
            val result = call.bodyNullable(TypeInfo(GetDevicesResponse::class, kType)) as GetDevicesResponse
            return Result.success(result.devices)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    /**
     * Follows the same steps as getDevices, but uses the shared-devices path and wrapper type.
     */
    suspend fun getSharedDevices(): Result<Any?> {
        try{
            val httpClient = client.httpClient
            val builder = HttpRequestBuilder()
            builder.url("/api/devices/shared")
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            val call = response.call
            val kType: KType? = try { typeOf<GetSharedDevicesResponse>() } catch (e: Throwable) { null }
            // The same null-cast rule as in getDevices applies here.
            val result = call.bodyNullable(TypeInfo(GetSharedDevicesResponse::class, kType)) as GetSharedDevicesResponse
            return Result.success(result.devices)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    suspend fun getUser(userId: Int): Result<Any?> {
        try{
            val httpClient = client.httpClient
            // For userId 7 the path is "/api/users/7". The id is not checked, so zero or negative
            // ids are sent unchanged.
            val path = "/api/users/" + userId
            val builder = HttpRequestBuilder()
            builder.url(path)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            val call = response.call
            val kType: KType? = try { typeOf<GetUserResponse>() } catch (e: Throwable) { null }
            val result = call.bodyNullable(TypeInfo(GetUserResponse::class, kType)) as GetUserResponse
            // Only the user field of the wrapper is returned, not the wrapper itself.
            return Result.success(result.user)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    suspend fun getUserInfo(): Result<Any?> {
        try{
            val httpClient = client.httpClient
            val builder = HttpRequestBuilder()
            builder.url("/api/users/info")
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()
            val call = response.call
            val kType: KType? = try { typeOf<GetUserInfoResponse>() } catch (e: Throwable) { null }
            // Because the path is a fixed literal, this call always decodes as GetUserInfoResponse
            // and is separate from the numbered user path.
            val result = call.bodyNullable(TypeInfo(GetUserInfoResponse::class, kType)) as GetUserInfoResponse
            return Result.success(result.user)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    suspend fun lockDevice(deviceId: Int): Result<Unit> {
        try{
            val httpClient = client.httpClient
            val path = "/api/devices/" + deviceId + "/lock"
            val builder = HttpRequestBuilder()
            val method = HttpMethod.Post
            builder.method = method
            builder.url(path)
            builder.method = method
            // Whether the lock applies is not checked. A failure appears only if execute or the
            // client throws.
            HttpStatement(builder, httpClient).execute()
            return Result.success(Unit)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    suspend fun postLocation(location: LocationQuery?): Result<Unit> {
        try{
            val httpClient = client.httpClient
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url("/api/locations")
            builder.contentType(ContentType.Application.Json)
            // A missing body is sent as the empty body object, still typed as the request class
            if (location == null) {
                builder.body = EmptyContent
                val kType: KType? = try { typeOf<LocationQuery>() } catch (e: Throwable) { null }
                builder.bodyType = TypeInfo(LocationQuery::class, kType)
            } else {
                builder.body = location
                val kType: KType? = try { typeOf<LocationQuery>() } catch (e: Throwable) { null }
                builder.bodyType = TypeInfo(LocationQuery::class, kType)
            }
            builder.method = HttpMethod.Post
            // The server's reply to the posted location is ignored.
            HttpStatement(builder, httpClient).execute()
            return Result.success(Unit)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    suspend fun ringDevice(deviceId: Int): Result<Unit> {
        try{
            val httpClient = client.httpClient
            // For deviceId 3 the path is "/api/devices/3/ring". The request has no body.
            val path = "/api/devices/" + deviceId + "/ring"
            val builder = HttpRequestBuilder()
            val method = HttpMethod.Post
            builder.method = method
            builder.url(path)
            builder.method = method
            HttpStatement(builder, httpClient).execute()
            return Result.success(Unit)
        }catch(e : Exception){
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }

    /** Sends this device's push endpoint: POST /api/devices/{id}/endpoint with {"endpoint": url}. */
    suspend fun updateEndpoint(deviceId: Int, endpoint: String): Result<Unit> {
        try{
            val httpClient = client.httpClient
            val path = "/api/devices/" + deviceId + "/endpoint"
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url(path)
            // The content type must come before setBody so that the map is serialized as a JSON
            // object and not sent as plain content.
            builder.contentType(ContentType.Application.Json)
            // setBody records the body's reified type, Map<String, String>, so no TypeInfo has to
            // be built by hand as in the other POST methods.
            builder.setBody(mapOf("endpoint" to endpoint))
            HttpStatement(builder, httpClient).execute()
            return Result.success(Unit)
        }catch(e : Exception){
           // As in every method, cancellation escapes while any other Exception, including a
           // serialization failure, becomes a failed Result.
           if (e is CancellationException) throw e
           return Result.failure(e)
        }
    }
}
