/*
 * Gson body for reportIssue, with the text sent under "issue".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReportIssueRequest(
    @SerializedName("issue") val issue: String
)
