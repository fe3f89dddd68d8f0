// Stand-in for Flutter's BinaryMessenger: carries a method call to the Dart side and its reply back.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
