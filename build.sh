#!/bin/bash
# Fetches the AndroidX and Cordova libraries, links resources with aapt and compiles Capacitor into target/classes.
set -e
L=target/libs C=target/classes N=node_modules/@capacitor/android/capacitor/src/main A=target/android-all-14-robolectric-10818077.jar
mkdir -p target/gen target/aar
for a in org.robolectric:android-all:14-robolectric-10818077 androidx.activity:activity:1.11.0:aar androidx.annotation:annotation-jvm:1.8.1 \
  androidx.appcompat:appcompat:1.7.0:aar androidx.appcompat:appcompat-resources:1.7.0:aar androidx.arch.core:core-common:2.2.0 \
  androidx.arch.core:core-runtime:2.2.0:aar androidx.collection:collection-jvm:1.4.2 androidx.coordinatorlayout:coordinatorlayout:1.3.0:aar \
  androidx.core:core:1.17.0:aar androidx.core:core-splashscreen:1.0.1:aar androidx.drawerlayout:drawerlayout:1.0.0:aar \
  androidx.fragment:fragment:1.8.9:aar androidx.lifecycle:lifecycle-common:2.6.2 androidx.lifecycle:lifecycle-runtime:2.6.2:aar \
  androidx.lifecycle:lifecycle-viewmodel:2.6.1:aar androidx.lifecycle:lifecycle-viewmodel-savedstate:2.6.1:aar \
  androidx.savedstate:savedstate:1.2.1:aar androidx.vectordrawable:vectordrawable:1.1.0:aar androidx.webkit:webkit:1.14.0:aar \
  org.apache.cordova:framework:14.0.1:aar org.jetbrains.kotlin:kotlin-stdlib:1.9.21 androidx.test:monitor:1.8.0:aar; do
  mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=$L
done
mv $L/android-all* target
P=com.getcapacitor.android S="-S src/main/res -S $N/res"
for f in $L/*.aar; do
  d=target/aar/${f##*/}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d $C
  [ -d $d/res ] && S="$S -S $d/res" P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
unzip -qo "$L/*.jar" -d $C
sed -i 's/<id name=/<item type="id" name=/' target/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S --extra-packages $P -I $A -J target/gen -F target/silk.ap_ -A src/main/assets -A $N/assets
javac -d $C -cp $C:$A $(find $N/java target/gen -name '*.java' ! -path '*/cydedor/*')
