package com.example.ralranex.tools

object AdjustManager {

    fun getToken(): String? {
        // The subject is a fixed literal, so the BA001 branch is the value returned. A key with no
        // branch would give null.
        return when ("BA001") {
            "BA001" -> "<ADJUST_APP_TOKEN_BA001>"
            "BA021" -> "<ADJUST_APP_TOKEN_BA021>"
            "BA025" -> "<ADJUST_APP_TOKEN_BA025>"
            "BA027" -> "<ADJUST_APP_TOKEN_BA027>"
            "BA024" -> "<ADJUST_APP_TOKEN_BA024>"
            else -> null
        }
    }

    val registrationEventCode: String? get() {
        return when ("BA001") {
            "BA001" -> "<ADJUST_REGISTRATION_EVENT_BA001>"
            "BA021" -> "<ADJUST_REGISTRATION_EVENT_BA021>"
            "BA025" -> "<ADJUST_REGISTRATION_EVENT_BA025>"
            "BA027" -> "<ADJUST_REGISTRATION_EVENT_BA027>"
            "BA024" -> "<ADJUST_REGISTRATION_EVENT_BA024>"
            else -> null
        }
    }
}
