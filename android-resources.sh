#!/usr/bin/env bash
# Unpacks the support library's AARs (copied to target/aars by the dependency plugin), puts their
# classes on the class path and links all res/ folders with aapt, which writes R.java for each app
# package and each support package, and the resources.ap_ that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
apps=calrevan.hdvideos:garvavio.hdvideos:mimerex.hdvideos:sollerex.hdvideos:solvivel.hdvideos:telvovan.hdvideos:velmebex.hdvideos
support=android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat:android.support.coreui:android.support.fragment:android.support.coreutils:android.support.transition:android.support.mediacompat:android.support.v4
res_args=(-S "$base/src/main/res")
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # androidx.test comes with Robolectric: its classes belong on the test class path only.
    case "$name" in
        androidx.test.*) classes="$target/test-aar-classes" ;;
        *) classes="$target/classes" ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
aapt package -f -m -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" --extra-packages "$apps:$support"
