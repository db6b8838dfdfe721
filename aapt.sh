#!/bin/bash
# Unpacks the AAR dependencies, puts their classes in target/classes and makes R for the app and each library.
set -e
t=target; rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res); pk=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar); mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  case $p in android.support.*) continue;; esac  # old support classes only serve Glide 3; their res clash with androidx
  [ -d $d/res ] && res+=(-S $d/res)
  pk+=($p)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages $(IFS=:; echo "${pk[*]}"):com.tencent.tmsecure.dksdk -A src/main/assets -F $t/resources.ap_
