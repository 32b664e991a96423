#!/bin/sh
# Unpacks target/aar's AARs to classes; aapt makes their R classes and Robolectric's resource apk.
set -e
cd target/aar
rm -rf classes gen && mkdir -p classes gen
S= P=
for a in *.aar; do
    d=${a%.aar}
    rm -rf $d && mkdir $d && (cd $d && jar xf ../$a)
    (cd classes && jar xf ../$d/classes.jar)
    [ -d $d/res ] && S="$S -S $d/res"
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../../src/main/AndroidManifest.xml $S --extra-packages ${P#:} -J gen -F ../res.ap_
javac -nowarn -d classes $(find gen -name R.java)
