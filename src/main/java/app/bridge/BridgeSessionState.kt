package app.bridge

// The type of PlatformBridge.sessionState, which nothing in the app reads or writes yet.
class BridgeSessionState
