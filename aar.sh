# Puts the AARs that Maven copied on the class path; makes R with aapt.
set -e
shopt -s nullglob
mkdir -p target/classes target/r && cd target/dependency
S=
for a in *.aar; do
  mkdir -p $a.d && (cd $a.d && jar xf ../$a)
  [ -d $a.d/res ] && S="$S -S dependency/$a.d/res"
done
for j in */classes.jar */libs/*.jar; do (cd ../classes && jar xf ../dependency/$j); done
cd ..
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $S -J r -F resources.ap_ --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
