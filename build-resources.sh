#!/usr/bin/env bash
# Run by the Maven build from target/: unpacks each AAR into a folder of its own, then packages
# the app's and the AARs' resources and assets into the resource APK, with an R class for
# com.melrevex.googleads and for each AAR package that has resources.
# Arguments: the project folder, the framework-res.apk to build against, the APK to write.
set -e
base=$1
for f in aars/*.aar test-aars/*.aar; do
    rm -rf "${f%.aar}"
    unzip -qo "$f" -d "${f%.aar}"
done
# Debian's aapt does not take the <id name="..."/> form.
sed -i 's/<id name=/<item type="id" name=/g' aars/*/res/values/values.xml
res=()
extra=()
for d in aars/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" -I "$2" \
    -J generated-sources/r -F "$3" \
    --custom-package com.melrevex.googleads --extra-packages "$(IFS=:; echo "${extra[*]}")"
