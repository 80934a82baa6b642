#!/usr/bin/env bash
# Packages the app's manifest and resources with aapt into target/resources.apk, each resource
# at the id that R.java gives it, and points Robolectric's test config at that APK.
# Usage: package-resources.sh <android-all jar>
set -eu
cd "$(dirname "$0")/../.."
public=target/public-res/values
config=target/test-classes/com/android/tools
mkdir -p "$public" "$config"
awk '/static final class/ { type = $5 }
  /public static int/ {
    name = $4; id = $6; sub(/;/, "", id)
    if (type == "style") gsub(/_/, ".", name)
    print "  <public type=\"" type "\" name=\"" name "\" id=\"" id "\"/>"
  }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/wellara/R.java > "$public/public.xml"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/public-res \
  -S src/main/res -I "$1" -F target/resources.apk
echo "android_resource_apk=$PWD/target/resources.apk" > "$config/test_config.properties"
