#!/bin/sh
# Unpacks the aar dependencies that maven copied to $1/aar (default target): their classes go into
# $1/aar-classes, their res/ folders and packages feed aapt, which writes R for the app, for each
# library package and for the project's own R packages.
set -e
cd "$(dirname "$0")"
t=${1:-target}; mkdir -p "$t"; t=$(cd "$t" && pwd)
out=$t/aar; res="-S src/main/res"; pkgs=net.evroto.applock:ad.library.res:com.quavetia.commonlibrary
mkdir -p $t/aar-classes $t/generated-sources/r
for a in $out/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd $t/aar-classes && jar xf "$d/classes.jar")
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F $t/resources.ap_
