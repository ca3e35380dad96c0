#!/usr/bin/env python3
"""Puts the AARs that Maven copied into target/aars/<main|test> to use.

main: classes into target/classes; res copied (rewritten for aapt1) and passed with src/main/res
      to aapt, which writes R.java for the app and each library with resources into
      target/generated-sources/r and the resource package target/resources.ap_ that Robolectric
      loads. Its manifest, target/AndroidManifest.xml, is the app's plus the <application>
      entries of test AARs without resources (ui-test-manifest's ComponentActivity, which
      createComposeRule starts).
test: classes into target/test-classes.
Usage: aar.py main <framework-res.apk> | aar.py test
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

kind, T = sys.argv[1], 'target'


def aars(k):
    for aar in sorted(glob.glob(f'{T}/aars/{k}/*.aar')):
        z = zipfile.ZipFile(aar)
        names = z.namelist()
        yield aar, z, names, 'R.txt' in names and z.read('R.txt').strip()


for aar, z, names, _ in aars(kind):
    for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
        zipfile.ZipFile(io.BytesIO(z.read(jar))).extractall(f'{T}/classes' if kind == 'main' else f'{T}/test-classes')
if kind != 'main':
    sys.exit()

res_dirs, packages = [], []
for aar, z, names, has_r in aars('main'):
    res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
    if res:
        d = f'{T}/aar-res/{os.path.basename(aar)[:-4]}'
        shutil.rmtree(d, ignore_errors=True)
        for n in res:
            data = z.read(n)
            if n.endswith('.xml'):
                s = re.sub(r'<id\b', '<item type="id"', data.decode())
                data = ''.join(l for l in s.splitlines(True) if 'android:lStar' not in l).encode()
            os.makedirs(os.path.dirname(f'{d}/{n}'), exist_ok=True)
            open(f'{d}/{n}', 'wb').write(data)
        res_dirs += ['-S', f'{d}/res']
    if has_r:
        pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        if pkg not in packages:
            packages.append(pkg)

entries = []
for aar, z, names, has_r in aars('test'):
    app = re.search(r'<application[^>]*>(.*?)</application>', z.read('AndroidManifest.xml').decode(), re.S)
    if app and not has_r:
        entries.append(app.group(1))
manifest = open('src/main/AndroidManifest.xml').read().replace('</application>', ''.join(entries) + '</application>')
open(f'{T}/AndroidManifest.xml', 'w').write(manifest)
os.makedirs(f'{T}/generated-sources/r', exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
                '-J', f'{T}/generated-sources/r', '-M', f'{T}/AndroidManifest.xml',
                '-S', 'src/main/res', *res_dirs, '--extra-packages', ':'.join(packages),
                '-I', sys.argv[2], '-F', f'{T}/resources.ap_'], check=True)
