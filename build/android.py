#!/usr/bin/env python3
"""Build step run by Maven at generate-sources: puts the classes of every AAR on the class path
(target/classes, test AARs into target/test-classes), rewrites the AARs' resources into a form
Debian's aapt (v1) reads, makes R with aapt and writes the config Robolectric reads."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'videodownloader.instagram.videosaver'


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or entry.endswith('module-info.class') or entry.startswith('META-INF/'):
                            continue
                        out = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(jar.read(entry))


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)


def dedupe_attrs(block):
    seen = set()

    def keep(m):
        if m.group(1) in seen:
            return ''
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'<attr name="([^"]+)"(?:[^>]*/>|[^>]*>.*?</attr>)', keep, block.group(0), flags=re.S)


def unpack_res(aar, dest):
    """Copies the AAR's res into dest with the rewrites aapt v1 needs; returns its package."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        macros = {}
        for name in z.namelist():
            if name.startswith('res/values') and name.endswith('.xml'):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(name).decode('utf-8')))
        for name in z.namelist():
            if not name.startswith('res/') or name.endswith('/'):
                continue
            folder = name.split('/')[1]
            m = re.search(r'-v(\d+)', folder)
            if m and int(m.group(1)) >= 30:
                continue
            data = z.read(name)
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                for key, value in macros.items():
                    text = text.replace('@macro/' + key, value)
                if folder.startswith('values'):
                    text = fix_values(text)
                else:
                    text = text.replace('="@id/', '="@+id/')
                    text = text.replace('?android:attr/lStar', '?attr/android_lStar').replace('android:lStar', 'android_lStar_unused')
                data = text.encode('utf-8')
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)
    return package


def main():
    aars = sorted(glob.glob(os.path.join(T, 'aar', '*.aar')))
    test_aars = sorted(glob.glob(os.path.join(T, 'aar-test', '*.aar')))
    stamp = os.path.join(T, 'aar.stamp')
    key = '\n'.join(os.path.basename(a) for a in aars + test_aars)
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    res_root = os.path.join(T, 'aar-res')
    if not (os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(classes)):
        shutil.rmtree(res_root, ignore_errors=True)
        for aar in aars:
            extract_classes(aar, classes)
        for aar in test_aars:
            extract_classes(aar, test_classes)
        packages = []
        for aar in aars:
            dest = os.path.join(res_root, os.path.basename(aar)[:-4])
            packages.append(unpack_res(aar, dest))
        with open(os.path.join(res_root, 'packages.txt'), 'w') as f:
            f.write(':'.join(sorted(set(packages) - {PACKAGE})))
        with open(stamp, 'w') as f:
            f.write(key)
    packages = open(os.path.join(res_root, 'packages.txt')).read()
    gen = os.path.join(T, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src/main/res')]
    for d in sorted(glob.glob(os.path.join(res_root, '*', 'res'))):
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--extra-packages', packages, '-J', gen, '-F', apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (os.path.join(BASE, 'src/main/AndroidManifest.xml'), apk, PACKAGE))


if __name__ == '__main__':
    sys.exit(main())
