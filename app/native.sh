#!/usr/bin/env bash
# The scanner activity loads OpenCV's native library by its Android name (opencv_java4). Under
# Robolectric the host runs it: this puts the served OpenCV JVM build's library for this machine
# (org.openpnp:opencv, Linux x86_64 or Arm 64) under that name in target/native, which the tests'
# java.library.path names.
set -euo pipefail
cd "$(dirname "$0")"
case "$(uname -m)" in x86_64) arch=x86_64 ;; aarch64|arm64) arch=ARMv8 ;; *) arch=ARMv7 ;; esac
jar="${1:-$HOME/.m2/repository}/org/openpnp/opencv/4.9.0-0/opencv-4.9.0-0.jar"
mkdir -p target/native
[ -f target/native/libopencv_java4.so ] || unzip -p "$jar" "nu/pattern/opencv/linux/$arch/libopencv_java490.so" > target/native/libopencv_java4.so
