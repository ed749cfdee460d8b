package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** A non-2xx answer of the rental server, with the reason and code of its error body. */
class HttpException(
    val statusCode: Int,
    val reason: String?,
    val raw: String?,
    message: String,
    val errorCode: String? = null,
) : IOException(message)

/** JSON over HTTP to the rental server at [baseUrl] (read for every request). */
class ApiClient(private val baseUrl: () -> String) {
    fun buildRequest(path: String, jsonBody: String?, token: String?): Request {
        val url = baseUrl().toHttpUrlOrNull()?.resolve(path) ?: throw IOException("Alamat server tidak valid.")
        val builder = Request.Builder().url(url).header("Accept", "application/json")
        if (token != null) builder.header("Authorization", "Bearer $token")
        if (jsonBody != null) builder.post(jsonBody.toRequestBody(JSON))
        return builder.build()
    }

    suspend fun executeRaw(request: Request): String = withContext(Dispatchers.IO) {
        http.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                val error = runCatching { appJson.decodeFromString(ErrorBody.serializer(), body) }.getOrNull()
                throw HttpException(response.code, error?.reason, body, error?.message ?: "HTTP ${response.code}", error?.code)
            }
            body
        }
    }

    suspend fun <T> execute(request: Request, serializer: KSerializer<T>): T = appJson.decodeFromString(serializer, executeRaw(request))

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val http = OkHttpClient()
    }
}
