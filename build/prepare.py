#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (what the Android Gradle plugin would do).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their classes.jar and libs/*.jar
   go into target/classes (test AARs into target/test-classes), their res is rewritten so that Debian's aapt (v1)
   and its API 29 framework-res.apk can read it.
2. Runs aapt on src/main/AndroidManifest.xml, src/main/res and the AARs' res: br.com.jalravo.ftz.R, R.txt and the
   resource package target/resources.ap_ that Robolectric loads.
3. Writes each AAR's own R class with its R.txt symbols and the app's final ids.
4. Copies the sources listed in build/sources/*.txt into target/generated-sources/app (the build compiles only those).
Each step is skipped when its inputs have not changed.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
# A second argument names one more list of sources to compile (a trial build in another build directory).
EXTRA = sys.argv[2] if len(sys.argv) > 2 and sys.argv[2] and not sys.argv[2].startswith('$') else None
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'br.com.jalravo.ftz'
MAIN_TARGET = os.path.join(ROOT, 'target')
# A trial build reuses the AARs that the main build unpacked.
AAR_DIR = os.path.join(MAIN_TARGET if os.path.isdir(os.path.join(MAIN_TARGET, 'aar')) else TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources')


def read(path):
    with open(path, encoding='utf-8', errors='replace') as f:
        return f.read()


def write_if_changed(path, text):
    if os.path.exists(path) and read(path) == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


# AARs whose POMs import a BOM that the registry doesn't serve (Intercom), or that it serves without a POM (Facebook core): Maven can't take them as dependencies of the
# project, but copies them by name from outside it.
WITHOUT_POM = ['io.intercom.android:intercom-sdk-base:17.4.7:aar', 'io.intercom.android:intercom-sdk-ui:17.4.7:aar',
               'com.facebook.android:facebook-core:16.3.0:aar']


def copy_without_pom():
    folder = os.path.join(TARGET, 'aars', 'extra')
    os.makedirs(folder, exist_ok=True)
    for coords in WITHOUT_POM:
        g, a, v, ext = coords.split(':')
        if not os.path.exists(os.path.join(folder, f'{a}-{v}.{ext}')):
            subprocess.run(['mvn', '-q', '-B', 'dependency:copy', f'-Dartifact={coords}', f'-DoutputDirectory={folder}'],
                           check=True, cwd=os.path.join(TARGET, 'aars'))


# ---- 1. AARs ---------------------------------------------------------------------------------------------------

ID_RE = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>[^<]*</id>)')
ANDROID_ATTR_RE = re.compile(r'<attr\b[^>]*name="android:[^"]*"[^>]*>')
DIMEN_PCT_RE = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>')
MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>\s*')
LSTAR_ATTR_RE = re.compile(r'\s+android:lStar="[^"]*"')
LSTAR_DECL_RE = re.compile(r'<attr\s+name="android:lStar"[^>]*/>\s*')
NEW_API_DIR_RE = re.compile(r'-v3[0-9]\b')


def rewrite_res(src, dst):
    """Copies an AAR's res to dst with the rewrites aapt v1 and an API 29 framework need."""
    macros = {}
    for dirpath, _, files in os.walk(src):
        for name in files:
            if name.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                for m in MACRO_RE.finditer(read(os.path.join(dirpath, name))):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        if NEW_API_DIR_RE.search(folder):
            continue
        values = folder.startswith('values')
        for name in sorted(os.listdir(os.path.join(src, folder))):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = read(s)
            if values:
                text = MACRO_RE.sub('', text)
                text = ID_RE.sub(r'<item type="id" name="\1"/>', text)
                text = ANDROID_ATTR_RE.sub(lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
                text = DIMEN_PCT_RE.sub(r'<item name="\1" type="dimen">\2</item>', text)
                text = LSTAR_DECL_RE.sub('', text)
            else:
                text = text.replace('="@id/', '="@+id/')
            text = LSTAR_ATTR_RE.sub('', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            with open(d, 'w', encoding='utf-8') as f:
                f.write(text)


def install_classes(out, classes):
    """Puts an unpacked AAR's classes into a class folder: unzipped once, hard-linked into other build folders."""
    raw = os.path.join(out, 'raw')
    listing = os.path.join(out, 'classes.txt')
    first = os.path.join(os.path.dirname(AAR_DIR), os.path.basename(classes))
    jars = [os.path.join(raw, 'classes.jar')]
    libs = os.path.join(raw, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    if os.path.exists(listing):
        names = [n for n in read(listing).splitlines() if n]
        missing = [n for n in names if not os.path.exists(os.path.join(classes, n))]
        for n in list(missing):
            try:
                os.makedirs(os.path.dirname(os.path.join(classes, n)), exist_ok=True)
                os.link(os.path.join(first, n), os.path.join(classes, n))
                missing.remove(n)
            except OSError:
                pass
        if not missing:
            return names
    names = []
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    n = info.filename
                    if info.is_dir() or n.startswith('META-INF/') and n.endswith(('.SF', '.RSA', '.DSA', '.MF')):
                        continue
                    z.extract(info, classes)
                    names.append(n)
    with open(listing, 'w') as f:
        f.write('\n'.join(names))
    return names


def clean_outputs(classes, keep):
    """Deletes what an earlier compile left in a class folder, so only listed sources are ever built."""
    for dirpath, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), classes)
            if rel not in keep:
                os.remove(os.path.join(dirpath, f))


def unpack_aars():
    """Returns [(name, unpacked dir)] of the main AARs, in a stable order."""
    result = []
    keep = {os.path.join(TARGET, 'classes'): set(), os.path.join(TARGET, 'test-classes'): set()}
    for scope, classes in (('main', os.path.join(TARGET, 'classes')), ('extra', os.path.join(TARGET, 'classes')),
                           ('test', os.path.join(TARGET, 'test-classes'))):
        folder = os.path.join(TARGET, 'aars', scope)
        if not os.path.isdir(folder):
            continue
        main_names = set(os.listdir(os.path.join(TARGET, 'aars', 'main'))) if scope == 'test' else set()
        for aar in sorted(os.listdir(folder)):
            if not aar.endswith('.aar') or aar in main_names:
                continue
            name = aar[:-4]
            out = os.path.join(AAR_DIR, name)
            stamp = os.path.join(out, '.unpacked')
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                    for info in z.infolist():
                        if not info.filename.startswith('jni/'):
                            z.extract(info, os.path.join(out, 'raw'))
                raw = os.path.join(out, 'raw')
                if os.path.isdir(os.path.join(raw, 'res')):
                    rewrite_res(os.path.join(raw, 'res'), os.path.join(out, 'res'))
                open(stamp, 'w').close()
            keep[classes].update(install_classes(out, classes))
            if scope != 'test':
                result.append((name, out))
    for classes, names in keep.items():
        clean_outputs(classes, names)
    return result


# ---- 2. aapt ---------------------------------------------------------------------------------------------------

def tree_digest(paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            st = os.stat(p)
            h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
            continue
        for dirpath, dirs, files in os.walk(p):
            dirs.sort()
            for f in sorted(files):
                fp = os.path.join(dirpath, f)
                st = os.stat(fp)
                h.update(f'{fp}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def merge_assets(aars):
    out = os.path.join(TARGET, 'assets')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for _, d in aars:
        a = os.path.join(d, 'raw', 'assets')
        if os.path.isdir(a):
            shutil.copytree(a, out, dirs_exist_ok=True)
    app_assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(app_assets):
        shutil.copytree(app_assets, out, dirs_exist_ok=True)
    return out


def run_aapt(aars):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res_dirs = [os.path.join(ROOT, 'src', 'main', 'res')]
    res_dirs += [os.path.join(d, 'res') for _, d in aars if os.path.isdir(os.path.join(d, 'res'))]
    inputs = [manifest, os.path.join(ROOT, 'src', 'main', 'assets')] + res_dirs
    digest = tree_digest([p for p in inputs if os.path.exists(p)])
    stamp = os.path.join(TARGET, 'aapt.stamp')
    apk = os.path.join(TARGET, 'resources.ap_')
    if os.path.exists(stamp) and read(stamp) == digest and os.path.exists(apk):
        return
    assets = merge_assets(aars)
    r_dir = os.path.join(GEN, 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', r_dir, '-F', apk, '-A', assets, '--output-text-symbols', TARGET]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    write_library_r(aars, r_dir)
    with open(stamp, 'w') as f:
        f.write(digest)


# ---- 3. library R classes --------------------------------------------------------------------------------------

def parse_r_txt(path):
    symbols = {}
    for line in read(path).splitlines():
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_library_r(aars, r_dir):
    app = parse_r_txt(os.path.join(TARGET, 'R.txt'))
    done = {APP_PACKAGE}
    for _, d in aars:
        r_txt, manifest = os.path.join(d, 'raw', 'R.txt'), os.path.join(d, 'raw', 'AndroidManifest.xml')
        if not os.path.exists(r_txt) or not os.path.exists(manifest) or os.path.getsize(r_txt) == 0:
            continue
        m = re.search(r'package="([^"]+)"', read(manifest))
        if not m or m.group(1) in done:
            continue
        pkg = m.group(1)
        done.add(pkg)
        by_type = {}
        for (rtype, name), _ in parse_r_txt(r_txt).items():
            value = app.get((rtype, name))
            if value is None and rtype == 'styleable' and name.endswith('_android_lStar'):
                value = app.get((rtype, name[:-len('_android_lStar')] + '_lStar'))
            if value is not None:
                by_type.setdefault(rtype, []).append((name, value))
        lines = [f'package {pkg};', '', 'public final class R {']
        for rtype in sorted(by_type):
            lines.append(f'  public static final class {rtype} {{')
            for name, (jtype, value) in sorted(by_type[rtype]):
                lines.append(f'    public static final {jtype} {name} = {value};')
            lines.append('  }')
        lines.append('}')
        write_if_changed(os.path.join(r_dir, *pkg.split('.'), 'R.java'), '\n'.join(lines) + '\n')


# ---- 4. included sources ---------------------------------------------------------------------------------------

def sync_sources():
    src_root = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(GEN, 'app')
    wanted = set()
    lists = os.path.join(ROOT, 'build', 'sources')
    for lst in [os.path.join(lists, n) for n in sorted(os.listdir(lists)) if n.endswith('.txt')] + ([EXTRA] if EXTRA else []):
        for line in read(lst).splitlines():
            line = line.strip()
            if line and not line.startswith('#'):
                if not os.path.isfile(os.path.join(src_root, line)):
                    sys.exit(f'{lst}: no such source: {line}')
                wanted.add(line)
    for dirpath, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), out)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))
    for rel in sorted(wanted):
        s, d = os.path.join(src_root, rel), os.path.join(out, rel)
        if not os.path.exists(d) or os.stat(s).st_mtime_ns != os.stat(d).st_mtime_ns:
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
    os.makedirs(out, exist_ok=True)
    os.makedirs(os.path.join(GEN, 'stage'), exist_ok=True)


def main():
    copy_without_pom()
    aars = unpack_aars()
    run_aapt(aars)
    sync_sources()


if __name__ == '__main__':
    main()
