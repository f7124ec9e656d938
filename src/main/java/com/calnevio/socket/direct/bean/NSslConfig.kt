package com.calnevio.socket.direct.bean

/**
 * Only the nested Builder can create one; setters are private to this class.
 */
class NSslConfig private constructor() {

    var clientCertName = ""
        private set
    var trustCertName = ""
        private set
    var clientCertPassword = charArrayOf()
        private set
    var trustCertPassword = charArrayOf()
        private set

    companion object {
        class Builder {
            private val config = NSslConfig()
        }
    }
}
